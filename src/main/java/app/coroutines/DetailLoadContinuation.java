package app.coroutines;

/**
 * State for loadDetail across suspension; q re-enters loadDetail with this object and a null
 * argument.
 */
public final class DetailLoadContinuation extends bb.c_2 {
    public Object L$0;
    public Object result;
    public int label;
    public final PageRepository this$0;

    public DetailLoadContinuation(PageRepository pageRepository, za.d_2 completion) {
        super(completion);
        this.this$0 = pageRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.this$0.loadDetail(null, this);
    }
}
