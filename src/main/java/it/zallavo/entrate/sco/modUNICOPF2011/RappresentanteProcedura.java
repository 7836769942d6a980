package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Checks the dates of a procedure and the tax code of its curator or commissioner in record B; the
 * three procedure fields are consecutive B fields.
 */
public class RappresentanteProcedura extends Sezione{
	private String dataInizioProcedura;
    private String proceduraNonTerminata;
	private String dataFineProcedura;
    private String campoCF;

    /**
     * The three procedure fields are taken as consecutive numbers from primoCampoProcedura, e.g.
     * 10 gives "B10", "B11" and "B12".
     */
    public RappresentanteProcedura( ContenutoDocumento doc, String quadro, int primoCampoProcedura, int campoCF ){
        super( doc, quadro );
        this.dataInizioProcedura = "B" + primoCampoProcedura;
        this.proceduraNonTerminata = "B" + (primoCampoProcedura+1);
        this.dataFineProcedura = "B" + (primoCampoProcedura+2);
        this.campoCF = "B" + campoCF;
    }

    protected void liquidaComponente( ){
        /*
         * 4 - Se è stata indicata la data di inizio della procedura e/o se è stata barrata la casella
         * “Procedura non terminata al 31 dicembre _____” o è stata indicata la data di fine della procedura, 
         * deve essere indicato il codice fiscale del curatore o commissario.
         */
        if ( ( doc.esisteCampo(dataInizioProcedura) || doc.esisteCampo(proceduraNonTerminata) ||
                doc.esisteCampo(dataFineProcedura) ) && !doc.esisteCampo(campoCF) )
            DIA( Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo( "XX" + campoCF ), "" );
        /*5 - Se è stata barrata la casella Procedura non terminata al 31 dicembre _____ non deve essere indicata la data di fine della 
         * 		procedura.
         **/
        if ( L(proceduraNonTerminata) != 0 && L(dataFineProcedura) != 0 )
            DIA( Costanti.BLOCCANTE_NO_BP, "1360", restituisciCodiceCampo( "XX" + proceduraNonTerminata ), "" );
        
        /*6 - La data di fine della procedura non deve essere precedente a quella di inizio.
         */
        if (L(dataInizioProcedura) != 0 && L(dataFineProcedura) != 0)
			if ( !Util.isData1minoreUgualeData2(S(dataInizioProcedura), S(dataFineProcedura)) )
				DIA( Costanti.BLOCCANTE_NO_BP, "1359", restituisciCodiceCampo( "XX" + dataFineProcedura ), S(dataFineProcedura) );
    }

	
}
