package com.dorverel.stub;

/**
 * The stand-in server's balance and commission endpoints.
 */
class AssetsEndpoints {
    static void register(ShopServer server) {
    }
}
