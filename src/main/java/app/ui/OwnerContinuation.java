package app.ui;

public final class OwnerContinuation extends r5.c_2 {
    public int label;
    public final FlowMapper owner;
    public Object result;

    public OwnerContinuation(FlowMapper flowMapper, p5.d_2 continuation) {
        super(continuation);
        this.owner = flowMapper;
    }

    @Override // r5.c_2
    public final Object m(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Passes itself back so f can read result and the marked label.
        return this.owner.f(null, this);
    }
}
