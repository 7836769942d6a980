/*
 * Extends the parameter builder with a second, private CarrierUtils for option values.
 * registerIndexes and addParam feed that inner formatter and render() outputs it, while build()
 * still outputs this object's own parameters. Both outputs are final, so subclasses cannot change
 * them.
 */
package it.wki.sispac.carrier.cerved;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;

import java.util.HashMap;

public abstract class CervedRequestAbstract extends CarrierUtils {
    private CarrierUtils formatter;

    public CervedRequestAbstract() {
        super();
        this.formatter = new CarrierUtils();
    }

    @Override
    public final String build() {
        return super.build();
    }

    public final void registerIndexes(final HashMap<String, Integer> pRequestParams,
            final int pParametersNumber) {
        this.formatter.init(pRequestParams, pParametersNumber);
    }

    public final void addParam(final String pKey, final String pValue) throws CommandFailure {
        this.formatter.setValue(pKey, pValue);
    }

    public final String render() {
        return this.formatter.build();
    }
}
