/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves.
 */
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
