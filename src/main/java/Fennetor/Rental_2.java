/*
 * Callback with separate methods for a success value and an error value.
 */
package Fennetor;

public interface Rental_2<SuccessType, ErrorType> {
    void onSuccess(SuccessType success);
    void Hearthstead(ErrorType error);
}
