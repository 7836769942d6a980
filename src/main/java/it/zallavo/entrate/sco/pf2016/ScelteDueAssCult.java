package it.zallavo.entrate.sco.pf2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Validates the choice block for cultural associations; the field names come from a resource file,
 * so no field code is fixed here.
 */
public class ScelteDueAssCult extends Sezione {
	
	// variabili di istanza per i nomi dei campi
	private String assCultCB;
	private String assCultCF;
	private String no_scelta;
	private String anomalia;
	// indicatore SCE
	private boolean isSCE = false;

	/**
	 * Same as the other constructor, except that isSCE is set after it, since the delegated
	 * constructor cannot set it.
	 */
	public ScelteDueAssCult(Trace d , boolean isSCE , ContenutoDocumento doc, String file) {
		this( d, doc, file );
		// forzatura su isSCE
		this.isSCE = isSCE;
	}
	
	public ScelteDueAssCult(Trace d, ContenutoDocumento doc , String file ) {
		super( d , doc, "AN");
		inizializzaRisorse(file);
		// salvo i nomi dei campi letti dalle risorse
		assCultCB = leggiRisorse("assCultCB");
		assCultCF = leggiRisorse("assCultCF");
		no_scelta = leggiRisorse("no_scelta");
		anomalia = leggiRisorse("anomalia");
	}
	
	@Override
	protected void liquidaComponente() {
		String diagn;
		// Absent, formally wrong and formally correct are mutually exclusive; the two CF flags are
		// false when the CF is absent.
		boolean assenzaCf = Util.isNonValorizzato(S(assCultCF));
		boolean cfFormalmenteErrato = ! assenzaCf && ! Util.controlloCFlegacy( S(assCultCF) );
		boolean cfFormalmenteCorretto = ! assenzaCf && Util.controlloCFlegacy( S(assCultCF) );
		int firme = I(assCultCB);
		// allineamento informazioni
		/* l'allineamento è solo su assistenza */	
		if( d.getInf().ASSISTENZA ) {
			// controlli addizionali su allineamento FIRME
			if( cfFormalmenteErrato )
				DIA( 16 , "1013" , restituisciCodiceCampo( "XX" + assCultCF ) , "" , "" );
			// In assistance mode a CF without a signature is reported.
			if( firme == 0 && ! assenzaCf )
					DIA( 16 , "1517" , restituisciCodiceCampo( "XX" + assCultCF ) , "" , "" );				
		}
		diagn = "1497";
		if( d.getInf().ASSISTENZA ) diagn = "1498";
		// controllo anomalie sulla scelta
		if( (firme == 0 && assenzaCf ) && L(no_scelta) == 0 )
			DIA( 16, diagn, restituisciCodiceCampo( "XX" + no_scelta ), "", "");
		// Any signature or CF given conflicts with the no-choice flag being set to 1.
		if( ( firme != 0 || ! assenzaCf ) && L(no_scelta) == 1 )
			DIA( 16 , "1499" , restituisciCodiceCampo( "XX" + no_scelta ) , S(no_scelta) , "" );
		// firma presente e cf corretto: nessuna anomalia ammessa
		if( firme == 1 && cfFormalmenteCorretto && L(anomalia) != 0 )
			DIA( 16 , "1495" , restituisciCodiceCampo( "XX" + anomalia ) , S(anomalia) , "" );
		// controllo di massima su formalita del cf
		if( cfFormalmenteErrato ) {
			// In assistance mode a wrong CF is always reported; otherwise it is reported only if
			// anomaly is neither 1 nor 5.
			if( d.getInf().ASSISTENZA )
				DIA( 16 , "1488" , restituisciCodiceCampo( "XX" + anomalia ) , "" , "" );
			else 
				if( L(anomalia) != 1 && L(anomalia) != 5 ) 
					DIA( 16 , "1492" , restituisciCodiceCampo( "XX" + anomalia ) , S(anomalia) , "" );
		}  
		// Anomalies 1 and 5 are accepted only with a formally wrong CF.
		if( cfFormalmenteCorretto && ( L(anomalia) == 1 || L(anomalia) == 5 ))
			DIA( 16 , "1493" , restituisciCodiceCampo( "XX" + anomalia ) , S(anomalia) , "" );
		// check anomalia su firme
		if( firme == 0 && cfFormalmenteCorretto && ( L(anomalia) != 2 && L(anomalia) != 4 ))
			DIA( 16 , "1494" , restituisciCodiceCampo( "XX" + anomalia ) , S(anomalia) , "" );

	}

}
