/*
 * Main-screen list entry of plain strings, tagged with the ResidentialComplexes type.
 */
package com.valnolia.move.data.model.main

class ResidentialComplexes(list: List<String>): MainModelList<String>(MainModelType.ResidentialComplexes, list)
