/*
 * A flatMap function that turns one emitted list into an Observable of its messages in list order;
 * an empty list emits nothing and completes.
 */
package com.jalratix.app;

import com.jalratix.app.message.Message;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class MessagesToItemsFunc<T, R> implements Func1 {
  public static final MessagesToItemsFunc INSTANCE = new MessagesToItemsFunc();

  public final Observable<Message> toObservable(List<Message> it) {
    return Observable.from(it);
  }

  @Override
  public Object call(Object o) {
    return toObservable((List) o);
  }
}
