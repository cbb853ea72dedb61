/*
 * Lists the kinds of filter form component. Each constant carries the exact string id used in the
 * JSON, which ComponentTypeDeserializer matches against.
 */
package com.valnolia.move.data.model.filter

enum class ComponentType(val id: String) {
    filterBlock("filter-block"),
    bargainAndCategory("bargain-and-category"),
    checkbox("checkbox"),
    filterSelect("filter-select"),
    selectSubcategories("select-subcategories"),
    geoMultiSelect("geo-multi-select"),
    distance("distance"),
    price("price"),
    rooms("rooms"),
    fromTo("from-to"),
    controlButtons("control-buttons"),
    root("root"),
    divider("divider")
}
