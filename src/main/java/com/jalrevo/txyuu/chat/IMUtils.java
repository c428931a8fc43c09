/*
 * Empty class with no fields or methods.
 */
package com.jalrevo.txyuu.chat;

public class IMUtils {

}
