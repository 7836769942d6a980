package it.wki.carrier.support;

/**
 * Contesto con cui si crea un CarrierUtils.
 */
interface CarrierContext {
}
