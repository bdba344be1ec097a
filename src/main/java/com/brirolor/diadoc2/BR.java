package com.brirolor.diadoc2;

/**
 * BR under the resource package, which some code imports: the same variable ids as
 * com.brirolor.diadoc.BR, inherited from it.
 */
public class BR extends com.brirolor.diadoc.BR {
}
