/*
 * A plain holder with public fields; has_red_packet stays false and link stays null until they are
 * set.
 */
package net.duohuo.magappx.common.model;

/**
 * The red packet that a share unlocks ("red_packet" of a share config): whether there is one and
 * the page to claim it.
 */
public class RedPacketItem {
    public boolean has_red_packet;
    public String link;
}
