/*
 * Declares the arithmetic a field element offers, such as negation, addition, squaring, inversion
 * and square roots, and leaves all of it to subclasses.
 */
package com.qiyukf;

import java.math.BigInteger;

public abstract class FieldElement implements FieldArithmetic {

    @Override
    public String toString() {
        // Prints the value as lowercase hex, so 255 prints as "ff".
        return toBigInteger().toString(16);
    }

    public abstract FieldElement negate();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement subtract(FieldElement b);

    public abstract boolean isZero();

    public abstract boolean isOne();

    public abstract FieldElement square();

    public abstract FieldElement invert();

    public abstract FieldElement sqrt();

    public abstract boolean testBitZero();

    public abstract BigInteger toBigInteger();

    public static abstract class BaseFieldElement extends FieldElement {

    }
}
