package net.duohuo.magappx.circle.show.model;

/**
 * A circle-friends entry of a show circle's page; the page keeps a list of them without reading
 * any field.
 */
public class ShowCircleFriendInfo {
}
