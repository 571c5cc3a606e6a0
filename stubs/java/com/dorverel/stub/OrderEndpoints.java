package com.dorverel.stub;

/**
 * The stand-in server's order endpoints.
 */
class OrderEndpoints {
    static void register(ShopServer server) {
    }
}
