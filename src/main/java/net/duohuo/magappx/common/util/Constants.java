package net.duohuo.magappx.common.util;

/**
 * Shared constant values.
 */
public class Constants {
    /**
     * Type of a service assistant's state that opens it as a service chat.
     */
    public static final String SERVICE_CHAT_TYPE = "2";
}
