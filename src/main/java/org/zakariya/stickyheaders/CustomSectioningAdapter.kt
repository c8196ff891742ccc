package org.zakariya.stickyheaders

/**
 * The app's own base for its sectioned adapters (activities by day, luggage by category).
 */
abstract class CustomSectioningAdapter : SectioningAdapter()
