/*
 * Main-screen list entry of advertisements, tagged with the SpecialOffers type.
 */
package com.valnolia.move.data.model.main

import com.valnolia.move.data.model.search.Advertisement

class SpecialOffers(list: List<Advertisement>): MainModelList<Advertisement>(MainModelType.SpecialOffers, list)
