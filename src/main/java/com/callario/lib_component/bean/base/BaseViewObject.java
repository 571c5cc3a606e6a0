package com.callario.lib_component.bean.base;

/**
 * The config of one page component, as the page's JSON gives it.
 */
public class BaseViewObject {
}
