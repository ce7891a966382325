/*
 * Declares an empty class with no fields or methods.
 */
package com.torsavel.mall.mvp.model.callbackbean;

public class Test {
}
