package patch

/** One patch as a PatchAcceptor is asked about it. */
class PatchInfo
