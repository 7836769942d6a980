/*
 * Batch entry point for the IRAP 2021 check engine. main passes the IRAP schema components, the
 * IRA21 diagnostic service and model, and this class's version and date strings to Main.elabora.
 * The class name is the one AControlliXml builds from M plus the IRA21 code. The static
 * descrizione method formats the same version, date and description for code that asks for it by
 * name.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.dic.common.v5.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v3.Main;
import it.zallavo.entrate.sfe.main.v2.MainStatus;
import it.zallavo.entrate.sfe.modIRA.DiagnosticoServiceIRA21;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA21;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2021.SchemaComponentsIRA;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.controllo.EsitoControllo;

public class MIRA21 extends Main {

   public static final String descrizioneStr = "Dichiarazione Modello IRAP/2021    ";
   public static final String data = "06/09/2021";
   public static final String versione = "1.0.3";
  
   /**
    * Costruttore
    */
   public MIRA21() {
       super();
   }

   public MIRA21(EsitoControllo msaEsito, MainStatus msaStatus) {
       super(msaEsito, msaStatus);
   }

   public static void main(String[] args) throws MainException 
   {
     SchemaComponents schemaComponents = new SchemaComponentsIRA();
     DiagnosticoService dgnService = new DiagnosticoServiceIRA21();
     MIRA21 main = new MIRA21(new EsitoControllo(), new MainStatus());
     main.elabora(args, versione, data, schemaComponents, new ModelloIRA21(), dgnService);
   }
   /**
    * Permette di recuperare il desc e la versione del main.
    */
   public static String descrizione() {
       return Main.descrizione(versione, data, descrizioneStr);
   }
}
