/*
 * Gives JAXB factory methods that each return a new, empty instance of Customizations or one of
 * its nested types, with no state shared between calls.
 */
package it.wki.sispac.carrier.external.genya.migration;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Lets a JAXB context built for this package find these factory methods.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Customizations createCustomizations() {
        return new Customizations();
    }

    public Customizations.Table createCustomizationsTable() {
        return new Customizations.Table();
    }

    public Customizations.Table.Field createCustomizationsTableField() {
        return new Customizations.Table.Field();
    }

    public Customizations.PostProcessing createCustomizationsPostProcessing() {
        return new Customizations.PostProcessing();
    }

    /**
     * InputFields is nested inside Table.Field, the deepest level this factory builds.
     */
    public Customizations.Table.Field.InputFields createCustomizationsTableFieldInputFields() {
        return new Customizations.Table.Field.InputFields();
    }
}
