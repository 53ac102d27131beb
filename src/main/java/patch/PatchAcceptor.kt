package patch

/** Decides whether a patch may be taken. */
interface PatchAcceptor {
    fun canAcquire(info: PatchInfo): Boolean
}
