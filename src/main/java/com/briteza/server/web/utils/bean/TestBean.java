/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.briteza.server.web.utils.bean;

public class TestBean {
}
