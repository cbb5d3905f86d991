/*
 * Value holder for a spacing size and a color, which default to 16 and 0x0. Equality and hashing
 * use both fields, so two spacers with the same values compare equal.
 */
package com.lanvovo.nucleus.android.ui.adapters.util;

import java.util.Objects;

/**
 * Class to add spacing to items in android screens
 */

public class Spacer {
    public int space=16;
    public int color=0x0;

    public Spacer(){}
    public Spacer(int size){
        space = size;
    }
    public Spacer(int size, int color){
        this.space = size;
        this.color = color;
    }

    public int getSpace(){ return space;}
    public int getColor(){ return color;}


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain Spacer.
        if (o == null || getClass() != o.getClass()) return false;
        Spacer spacer = (Spacer) o;
        return space == spacer.space &&
                color == spacer.color;
    }

    @Override
    public int hashCode() {

        return Objects.hash(space, color);
    }
}
