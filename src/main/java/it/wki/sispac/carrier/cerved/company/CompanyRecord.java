/*
 * Converts one company search result item into an AnagraficaImpresaType with a nested
 * IndirizzoType, then writes it through a RecordWriter as a numbered section of key/value fields.
 * The constructor first sets every string field to empty and then overwrites only those fields the
 * item supplies, upper-casing most descriptive text. writeRecord, writeError and writeInfo each
 * name their section with the shared static counter and raise it afterwards, so record, error and
 * info sections draw from one numbering sequence. Most field keys come from a properties resource
 * loaded on first use and cached in a static field.
 */
package it.wki.sispac.carrier.cerved.company;

import it.wki.sispac.carrier.external.cerved.cartesio.query.AnagraficaImpresaType;
import it.wki.sispac.carrier.external.cerved.cartesio.query.IndirizzoType;
import it.wki.sispac.carrier.external.cerved.cartesio.query.ObjectFactory;
import it.wki.sispac.carrier.external.cribis.response.xml.Dbtx.TransactionRs.Response.GetCompanySearch.CompanyList.CompanyItem;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.util.AddressParser;

import java.io.IOException;
import java.util.Properties;

/**
 * Maps a company search item into AnagraficaImpresaType and writes it as an INI-like section.
 */
public class CompanyRecord {
    /**
     * Shared by every instance and static writer, so section numbers keep increasing across
     * records, errors and infos, starting from 1.
     */
    private static long recordCounter;
    /**
     * The mapped company data, created in the constructor and read only by writeRecord; it is not
     * null after construction.
     */
    private AnagraficaImpresaType anagraficaImpresa;
    /**
     * Output key names looked up by logical name, such as "CodFisc"; null until
     * loadFieldProperties first runs.
     */
    private static Properties fieldProperties;

    static {
        // Starting at 1 means the first section name written by any writer ends in 1.
        CompanyRecord.recordCounter = 1L;
        CompanyRecord.fieldProperties = null;
    }

    /**
     * The item's getters are called without a null check on the item itself; each non-null source
     * value replaces the empty default, and a null one leaves "".
     */
    public CompanyRecord(final CompanyItem companyRecord) {
        this.anagraficaImpresa = null;
        final ObjectFactory of = new ObjectFactory();
        this.anagraficaImpresa = of.createAnagraficaImpresaType();
        final IndirizzoType indirizzo = of.createIndirizzoType();
        /*
         * INIZIALIZZAZIONI PER EVITARE VALORI NULL
         */
        indirizzo.setDescTopon("");
        // Every field starts as an empty string, so writeRecord never prints "null" for data the
        // source lacks.
        indirizzo.setCodCom("");
        indirizzo.setDescCom("");
        indirizzo.setVia("");
        indirizzo.setCap("");
        indirizzo.setSglPrv("");
        indirizzo.setDescPrv("");
        indirizzo.setNCivico("");
        indirizzo.setCodTopon("");
        this.anagraficaImpresa.setDescAttivita("");
        this.anagraficaImpresa.setCodAttivita("");
        this.anagraficaImpresa.setCodFisc("");
        this.anagraficaImpresa.setPIva("");
        this.anagraficaImpresa.setDenominazione("");
        this.anagraficaImpresa.setDescPrvSede("");
        this.anagraficaImpresa.setSglPrvSede("");
        this.anagraficaImpresa.setDescCciaa("");
        this.anagraficaImpresa.setCciaa("");
        this.anagraficaImpresa.setDescNatGiu("");
        this.anagraficaImpresa.setNatGiu("");
        this.anagraficaImpresa.setTipoSede("");
        this.anagraficaImpresa.setNRea("");
        this.anagraficaImpresa.setDescStatoAttivita("");
        this.anagraficaImpresa.setStatoAttivita("");
        /*
         * INDIRIZZO E TOPONIMO
         */
        if (companyRecord.getAddress() != null) {
            final AddressParser addrParser = new AddressParser(companyRecord.getAddress());
            // If the address cannot be parsed, the raw text goes into Via whole.
            if (addrParser.isParsed()) {
                // Each parsed part is copied only when present, so a parsed address without a
                // street number keeps NCivico as "".
                if (addrParser.getStreet() != null) {
                    indirizzo.setVia(addrParser.getStreet());
                }
                if (addrParser.getStreetNumber() != null) {
                    indirizzo.setNCivico(addrParser.getStreetNumber());
                }
                if (addrParser.getToponymCode() != null) {
                    indirizzo.setCodTopon(addrParser.getToponymCode());
                }
                if (addrParser.getToponymDescription() != null) {
                    indirizzo.setDescTopon(addrParser.getToponymDescription());
                }
            } else {
                indirizzo.setVia(companyRecord.getAddress());
            }
        }
        if (companyRecord.getAtecoDescription() != null) {
            // Descriptive text is upper-cased, while identifiers such as the tax code, VAT number,
            // REA and activity status codes are copied as given.
            this.anagraficaImpresa.setDescAttivita(companyRecord.getAtecoDescription().toUpperCase());
        }
        // For example, a four-character code "4120" becomes "412000" after padding to six.
        if (companyRecord.getAtecoCode() != null) {
            // The Ateco code is right-padded with '0' to six characters.
            this.anagraficaImpresa.setCodAttivita(CarrierUtils.padRight(companyRecord.getAtecoCode(), 6, '0'));
        }
        if (companyRecord.getZipcode() != null) {
            indirizzo.setCap(companyRecord.getZipcode());
        }
        if (companyRecord.getTown() != null) {
            // Only the town description is filled; CodCom is never set from the item and stays "".
            indirizzo.setDescCom(companyRecord.getTown().toUpperCase());
        }
        if (companyRecord.getProvinceCode() != null) {
            indirizzo.setSglPrv(companyRecord.getProvinceCode().toUpperCase());
        }
        if (companyRecord.getProvinceDescription() != null) {
            indirizzo.setDescPrv(companyRecord.getProvinceDescription().toUpperCase());
        }
        if (companyRecord.getTAXcode() != null) {
            this.anagraficaImpresa.setCodFisc(companyRecord.getTAXcode());
        }
        if (companyRecord.getVATCode() != null) {
            this.anagraficaImpresa.setPIva(companyRecord.getVATCode());
        }
        if (companyRecord.getCompanyName() != null) {
            this.anagraficaImpresa.setDenominazione(companyRecord.getCompanyName());
        }
        if (companyRecord.getProvinceDescription() != null) {
            // The seat province repeats the address province values.
            this.anagraficaImpresa.setDescPrvSede(companyRecord.getProvinceDescription().toUpperCase());
        }
        if (companyRecord.getProvinceCode() != null) {
            this.anagraficaImpresa.setSglPrvSede(companyRecord.getProvinceCode().toUpperCase());
        }
        // Only the chamber code is set from the item; DescCciaa keeps its empty default.
        if (companyRecord.getCCIAA() != null) {
            this.anagraficaImpresa.setCciaa(companyRecord.getCCIAA().toUpperCase());
        }
        if (companyRecord.getLegalFormDescription() != null) {
            this.anagraficaImpresa.setDescNatGiu(companyRecord.getLegalFormDescription().toUpperCase());
        }
        if (companyRecord.getLegalFormCode() != null) {
            this.anagraficaImpresa.setNatGiu(companyRecord.getLegalFormCode().toUpperCase());
        }
        if (companyRecord.getREA() != null) {
            this.anagraficaImpresa.setNRea(companyRecord.getREA());
        }
        if (companyRecord.getActivityStatusCodeDescription() != null) {
            this.anagraficaImpresa.setDescStatoAttivita(companyRecord.getActivityStatusCodeDescription());
        }
        if (companyRecord.getActivityStatusCode() != null) {
            this.anagraficaImpresa.setStatoAttivita(companyRecord.getActivityStatusCode());
        }
        if (companyRecord.getUnitTypeCode() != null) {
            // The unit type code goes into TipoSede unchanged, without upper-casing.
            this.anagraficaImpresa.setTipoSede(companyRecord.getUnitTypeCode());
        }
        // The address is attached only after all its fields are filled; writeRecord reads it
        // through getIndirizzo, which is therefore never null there.
        this.anagraficaImpresa.setIndirizzo(indirizzo);
    }

    /**
     * Writes one full section: a header made of the section property plus the current counter, the
     * optional id, the company fields, then the address fields, in the fixed order below; a key
     * missing from the resource is passed to the writer as null because getProperty returns null
     * for it.
     */
    public final void writeRecord(final String id_file, final RecordWriter writer) {
        // scrivo l'impresa
        writer.writeSection(loadFieldProperties().getProperty("AnagraficaImpresa") + CompanyRecord.recordCounter);
        // The id field is written only for a non-blank id_file.
        if (!CarrierUtils.isBlank(id_file)) {
            // The id key is taken from the properties, so its output name depends on the resource.
            writer.writeField(loadFieldProperties().getProperty("id"), id_file);
        }
        writer.writeField(loadFieldProperties().getProperty("tipoSede"), this.anagraficaImpresa.getTipoSede());
        writer.writeField(loadFieldProperties().getProperty("cciaa"), this.anagraficaImpresa.getCciaa());
        writer.writeField(loadFieldProperties().getProperty("DescCciaa"), this.anagraficaImpresa.getDescCciaa());
        writer.writeField(loadFieldProperties().getProperty("NRea"), this.anagraficaImpresa.getNRea());
        writer.writeField(loadFieldProperties().getProperty("Denominazione"), this.anagraficaImpresa.getDenominazione());
        writer.writeField(loadFieldProperties().getProperty("SglPrvSede"), this.anagraficaImpresa.getSglPrvSede());
        writer.writeField(loadFieldProperties().getProperty("DescPrvSede"), this.anagraficaImpresa.getDescPrvSede());
        writer.writeField(loadFieldProperties().getProperty("CodFisc"), this.anagraficaImpresa.getCodFisc());
        writer.writeField(loadFieldProperties().getProperty("PIva"), this.anagraficaImpresa.getPIva());
        writer.writeField(loadFieldProperties().getProperty("NatGiu"), this.anagraficaImpresa.getNatGiu());
        writer.writeField(loadFieldProperties().getProperty("DescNatGiu"), this.anagraficaImpresa.getDescNatGiu());
        writer.writeField(loadFieldProperties().getProperty("CodAttivita"), this.anagraficaImpresa.getCodAttivita());
        writer.writeField(loadFieldProperties().getProperty("DescAttivita"), this.anagraficaImpresa.getDescAttivita());
        writer.writeField(loadFieldProperties().getProperty("StatoAttivita"), this.anagraficaImpresa.getStatoAttivita());
        writer.writeField(loadFieldProperties().getProperty("DescStatoAttivita"), this.anagraficaImpresa.getDescStatoAttivita());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_SglPrv"), this.anagraficaImpresa.getIndirizzo().getSglPrv());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_DescPrv"), this.anagraficaImpresa.getIndirizzo().getDescPrv());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_CodCom"), this.anagraficaImpresa.getIndirizzo().getCodCom());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_DescCom"), this.anagraficaImpresa.getIndirizzo().getDescCom());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_CodTopon"), this.anagraficaImpresa.getIndirizzo().getCodTopon());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_DescTopon"), this.anagraficaImpresa.getIndirizzo().getDescTopon());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_Via"), this.anagraficaImpresa.getIndirizzo().getVia());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_NCivico"), this.anagraficaImpresa.getIndirizzo().getNCivico());
        writer.writeField(loadFieldProperties().getProperty("Indirizzo_Cap"), this.anagraficaImpresa.getIndirizzo().getCap());
        // Two new lines leave a blank line between this section and the next one.
        writer.writeNewLine();
        writer.writeNewLine();
        // Only this writer flushes; error and info sections stay buffered until a later flush or
        // close.
        writer.flush();
        // The counter is raised after writing, so the next section gets the next number.
        incrementCounter();
    }

    /**
     * Returns the shared key properties, loading them from the classpath resource on the first
     * call and reusing the cached object afterwards.
     */
    private static Properties loadFieldProperties() {
        // Loaded lazily once and cached; this check is not synchronized.
        if (CompanyRecord.fieldProperties == null) {
            // The class's own loader resolves the resource path relative to the classpath root.
            final ClassLoader loader = CompanyRecord.class.getClassLoader();
            CompanyRecord.fieldProperties = new Properties();
            try {
                // A missing resource passes null to load, and an IOException is swallowed, leaving
                // the properties empty so keys print as "null".
                CompanyRecord.fieldProperties.load(loader.getResourceAsStream("properties/AnagraficaImpresa_fields.properties"));
            } catch (IOException e) {
            }
        }
        return CompanyRecord.fieldProperties;
    }

    /**
     * Writes an error section in place of a company section, holding the error code as a decimal
     * string, e.g. idError 42 becomes "42", and its description.
     */
    public static void writeError(final RecordWriter writer, final String id_file,
            final long idError, final String errorDescription) {
        // The section name here is literal, not read from properties as in writeRecord.
        writer.writeSection("AnagraficaImpresa" + CompanyRecord.recordCounter);
        // As in writeRecord, a blank or null id_file skips the id field.
        if (!CarrierUtils.isBlank(id_file)) {
            writer.writeField(loadFieldProperties().getProperty("id"), id_file);
        }
        // Error keys "errore" and "descrizione_errore" are read from the same resource as the
        // company keys.
        writer.writeField(loadFieldProperties().getProperty("errore"), Long.toString(idError));
        writer.writeField(loadFieldProperties().getProperty("descrizione_errore"), errorDescription);
        writer.writeNewLine();
        writer.writeNewLine();
        // The counter is raised even though no company data was written, so the next record takes
        // the following number.
        incrementCounter();
    }

    /**
     * Writes an info section shaped like the error section, using the "info" and
     * "descrizione_info" keys; it does not flush the writer.
     */
    public static void writeInfo(final RecordWriter writer, final String id_file,
            final long idInfo, final String infoDescription) {
        writer.writeSection("AnagraficaImpresa" + CompanyRecord.recordCounter);
        if (!CarrierUtils.isBlank(id_file)) {
            // The id key is literal here, unlike the other writers.
            writer.writeField("id", id_file);
        }
        // The value written is always 1000; idInfo is not used.
        writer.writeField(loadFieldProperties().getProperty("info"), Long.toString(1000L));
        // The description is passed on exactly as given, without upper-casing.
        writer.writeField(loadFieldProperties().getProperty("descrizione_info"), infoDescription);
        writer.writeNewLine();
        writer.writeNewLine();
        incrementCounter();
    }

    /**
     * Synchronized on the class so concurrent increments are not lost; reads of the counter
     * elsewhere are not synchronized.
     */
    private static synchronized void incrementCounter() {
        // Pre-increment on the long counter; after three sections starting from 1, the next
        // section uses 4.
        ++CompanyRecord.recordCounter;
    }
}
