package net.duohuo.magappx.circle.show.model;

/**
 * The item of the staggered video grid view, which loads its rows itself and reads nothing from
 * it.
 */
public class ShowTestItem {
}
