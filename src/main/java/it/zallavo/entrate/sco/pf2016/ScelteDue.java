/*
 * Checks one choice block of section AN, made of four consecutive fields named B plus a number.
 * liquidaComponente first writes firma as 1 or 0 from whether partito exists. It then tests the
 * combination of partito, firma, no_scelta and anomalia, each failing test calling DIA at severity
 * 16. Last, it looks partito up in the partiti_2016 resource.
 */
package it.zallavo.entrate.sco.pf2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteDue extends Sezione {

	// variabili di istanza per i nomi dei campi
	private String partito;
	private String firma;
	private String no_scelta;
	private String anomalia;

	
	/**
	 * With primoCampo 10 the fields are B10 for partito, B11 for firma, B12 for no_scelta and B13
	 * for anomalia.
	 */
	public ScelteDue(Trace d, ContenutoDocumento doc, int primoCampo) {
		super(d, doc, "AN" , primoCampo);
		// associo i nomi ai campi
		partito = "B" + primoCampo;
		firma = "B" + (primoCampo +1);
		no_scelta = "B" + (primoCampo +2);
		anomalia = "B" + (primoCampo +3);
	}

	@Override
	protected void liquidaComponente() {
		// la firma vale 1 se il partito è presente
		if( doc.esisteCampo( partito ) )
			inserisciCampo( firma , "1" );
		else
			inserisciCampo( firma , "0" );

		/*
		 * scelta del diagnostico
		 */
		String diagn = "1512";
		// Code 1511 replaces 1512 under ASSISTENZA. It fires when neither partito nor no_scelta is
		// given, while 1513 fires when both are. Each field is passed to restituisciCodiceCampo
		// with an XX prefix.
		if( d.getInf().ASSISTENZA )
			diagn = "1511";
		
		// controlli bloccanti
		if( (! doc.esisteCampo( partito )) && L(no_scelta) == 0 )
			DIA( 16 , diagn , restituisciCodiceCampo( "XX" + no_scelta ) , "" , "" );

		if( doc.esisteCampo( partito ) && L(no_scelta) == 1 )
			DIA( 16 , "1513" , restituisciCodiceCampo( "XX" + no_scelta ) , "" , "" );

		// Without partito, firma 1 passes only with anomalia 1 or 3, and with partito, firma 0
		// passes only with anomalia 2.
		if( (! doc.esisteCampo( partito )) && L(firma) == 1 && I(anomalia) != 3 && I(anomalia) != 1 )
			DIA( 16 , "1516" , restituisciCodiceCampo( "XX" + firma ) , "" , "" );

		if( doc.esisteCampo( partito ) && L(firma) == 0 && I(anomalia) != 2 )
			DIA( 16 , "1515" , restituisciCodiceCampo( "XX" + firma ) , "" , "" );
		// partito presente con anomalia 1
		if( doc.esisteCampo( partito ) && I(anomalia) == 1 )
			DIA( 16 , "1019" , restituisciCodiceCampo( "XX" + anomalia ) , "" , "" );
		// check partito
		UtilizzaRisorsa ur = new UtilizzaRisorsa("partiti_2016");
		// A new UtilizzaRisorsa is created on every call, and an absent partito skips the lookup.
		if( doc.esisteCampo( partito ) && ! ur.esisteCodice( S(partito) ) )
			DIA( 16 , "1012" , restituisciCodiceCampo( "XX" + partito ) , "" , "" );

		// check /anomalia
		if( L(firma) == 1 && I(anomalia) == 2 )
			DIA( 16 , "1019" , restituisciCodiceCampo( "XX" + anomalia ) , S(anomalia) , "" );
		// Code 1019 marks anomalia values that contradict partito or firma: 1 or 3 with a partito,
		// 2 with firma 1, and 2 or 3 with neither partito nor firma.
		if( doc.esisteCampo( partito ) && (I(anomalia) == 3 || I(anomalia) == 1 ) )
			DIA( 16 , "1019" , restituisciCodiceCampo( "XX" + anomalia ) , S(anomalia) , "" );
		if( (! doc.esisteCampo( partito )) && L(firma) == 0 && (I(anomalia) == 2 || I(anomalia) == 3 ) )
			DIA( 16 , "1019" , restituisciCodiceCampo( "XX" + anomalia ) , S(anomalia) , "" );
	}

}
