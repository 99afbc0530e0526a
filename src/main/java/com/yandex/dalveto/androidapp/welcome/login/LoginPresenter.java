/*
 * Login presenter type; it adds no members to BaseLoginPresenter.
 */
package com.yandex.dalveto.androidapp.welcome.login;

public interface LoginPresenter extends BaseLoginPresenter {
}
