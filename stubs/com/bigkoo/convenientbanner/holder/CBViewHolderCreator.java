/*
 * Stand-in for the ConvenientBanner library (not served by Maven Central): gives ConvenientBanner
 * a new Holder for each page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {
    Object createHolder();
}
