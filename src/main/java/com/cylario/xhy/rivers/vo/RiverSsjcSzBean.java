/*
 * Declares no fields, so an instance carries no data from any response.
 */
package com.cylario.xhy.rivers.vo;

public class RiverSsjcSzBean {
}
