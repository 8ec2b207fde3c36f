/*
 * Stores group parameters made of a prime, a generator and an optional subgroup order, after
 * checking the bit-length arguments m and l against the prime, and gives value equality over those
 * three fields.
 */
package com.qiyukf;

import java.math.BigInteger;

public class DhParameters implements KeyParameters {
    private BigInteger generator;
    private BigInteger prime;
    private BigInteger subgroupOrder;

    /**
     * An l of 0 skips the l checks; otherwise l may not exceed the prime's bit length or be less
     * than m, and m is checked against the bit length in every case. Example: a 1024-bit prime
     * with m=160 and l=256 passes, while l=2048 or l=100 throws IllegalArgumentException.
     */
    public DhParameters(BigInteger prime, BigInteger generator, BigInteger subgroupOrder, int m, int l, BigInteger cofactor, ParameterValidator parameterValidator) {
        if (l != 0) {
            if (l > prime.bitLength()) {
                throw new IllegalArgumentException("when l value specified, it must satisfy 2^(l-1) <= p");
            }
            if (l < m) {
                throw new IllegalArgumentException("when l value specified, it may not be less than m value");
            }
        }
        if (m > prime.bitLength()) {
            throw new IllegalArgumentException("unsafe p value so small specific l required");
        }
        this.generator = generator;
        this.prime = prime;
        this.subgroupOrder = subgroupOrder;
    }

    /**
     * Two null subgroup orders count as equal, but one null and one set do not; prime and
     * generator are then compared with BigInteger.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DhParameters)) {
            return false;
        }
        DhParameters other = (DhParameters) obj;
        BigInteger order = this.subgroupOrder;
        if (order != null) {
            if (!order.equals(other.subgroupOrder)) {
                return false;
            }
        } else if (other.subgroupOrder != null) {
            return false;
        }
        return other.prime.equals(this.prime) && other.generator.equals(this.generator);
    }

    @Override
    public int hashCode() {
        // XORs the prime and generator hashes and adds the order's hash only when it is present,
        // matching equals so that equal objects hash alike.
        int hash = this.prime.hashCode() ^ this.generator.hashCode();
        BigInteger order = this.subgroupOrder;
        return order != null ? hash ^ order.hashCode() : hash;
    }
}
