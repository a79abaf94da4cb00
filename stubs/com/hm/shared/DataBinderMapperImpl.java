// Stand-in for com.hm.shared.DataBinderMapperImpl, the outside ads helper library's data-binding mapper (not served):
// it maps none of the library's layouts, as the app only lists it among its mappers.
package com.hm.shared;

public class DataBinderMapperImpl {
    public DataBinderMapperImpl() {
    }
}
