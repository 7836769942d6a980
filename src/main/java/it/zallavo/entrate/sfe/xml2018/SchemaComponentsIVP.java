package it.zallavo.entrate.sfe.xml2018;

/**
 * Componenti xsd della comunicazione IVP 2018: le stesse parti (Intestazione, Comunicazione) e lo
 * stesso namespace del 2017, con gli schemi in /ivp/2018/.
 */
public class SchemaComponentsIVP extends it.zallavo.entrate.sfe.xml2017.SchemaComponentsIVP {

    /**
     * Hides the 2017 field of the same name: code in the 2017 class still reads its own
     * schemaPath, only these three methods read this one.
     */
    public static String schemaPath = "/ivp/2018/";

    public String getSchemaIntestazione() {
        return new StringBuilder().append(schemaPath).append("intestazioneIvp_2018_v1.xsd").toString();
    }

    public String getSchemaFornitura() {
        return new StringBuilder().append(schemaPath).append("fornituraIvp_2018_v1.xsd").toString();
    }

    public String getSchemaDocumento() {
        return new StringBuilder().append(schemaPath).append("comunicazioneIvp_2018_v1.xsd").toString();
    }

}
