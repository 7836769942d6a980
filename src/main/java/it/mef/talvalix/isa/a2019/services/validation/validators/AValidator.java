package it.mef.talvalix.isa.a2019.services.validation.validators;

import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

/**
 * Classe astratta per la creazione di strategy di validazione di un modello ISA.
 */
public abstract class AValidator
{
    /**
     * Set once by the constructor and only read afterwards through the getter, so every subclass
     * shares the service passed in.
     */
    private ValidationService mValidationService;

    public AValidator(ValidationService validationService)
    {
        mValidationService = validationService;
    }

    protected ValidationService getValidationService()
    {
        return mValidationService;
    }
}
