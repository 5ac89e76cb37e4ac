/*
 * Generic holder that carries one object of any type; the data can be read, and also replaced
 * after creation.
 */
package com.galremex.automobile.model;

/**
 * Event posted through EventBusUtil. It carries the picked object (an M_Gift, M_User,
 * M_Organize, M_Depart, M_Person or M_Trader); subscribers tell events apart by the type of
 * getData().
 */
public class EventBusEvent<T> {
    private T data;

    public EventBusEvent(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
