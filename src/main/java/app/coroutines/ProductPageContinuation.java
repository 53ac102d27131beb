package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.sysavan.pinkfongid.membership.data.ProductPage;

/**
 * State for loadProduct across suspension; L$0 keeps a ProductPage, and invokeSuspend re-enters loadProduct
 * with a null argument.
 */
public final class ProductPageContinuation extends ContinuationImpl {
    public ProductPage L$0;
    public Object result;
    public int label;
    public final PageRepository this$0;

    public ProductPageContinuation(PageRepository pageRepository, Continuation completion) {
        super(completion);
        this.this$0 = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadProduct(null, this);
    }
}
