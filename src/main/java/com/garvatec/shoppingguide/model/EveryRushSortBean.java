package com.garvatec.shoppingguide.model;

/**
 * Sort state shared by the half-price lists (no fields are read).
 */
public class EveryRushSortBean {

}
