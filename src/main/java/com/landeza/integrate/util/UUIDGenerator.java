/*
 * Returns a random UUID with its hyphens removed, leaving 32 hex characters.
 */
package com.landeza.integrate.util;

import java.util.UUID;

public class UUIDGenerator {

    /**
     * @return 去掉横线的UUID
     */
    public static String generatorUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
