// Stand-in for kotlin.enums.EnumEntries under a readable rename: a list that hands on to the real entries.
package enums

class EnumEntryList<E : Enum<E>>(entries: kotlin.enums.EnumEntries<E>) : List<E> by entries
