/*
 * Adapts the simplified-business income check for the SP form. The constructor points inherited
 * codes at RS rows. controlloRegimeForfetario writes and checks RG022 columns 1 and 7 as 75% of
 * RG002 columns 2 and 3. It also raises a blocking message when column 1 has a value but RG000
 * column 2 is 0.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class DeterminazioneReddito_ImpresaSemplificata_SP extends
		DeterminazioneReddito_ImpresaSemplificata {

	public DeterminazioneReddito_ImpresaSemplificata_SP(Trace d,
			ContenutoDocumento doc) {
		super(d, doc);
		quota_plusvalenze_col1=  "RS008001";
		quota_plusvalenze_col2=  "RS008002";
		quota_sopravvenienze=  "RS010001";

	}
	
	protected void controlloRegimeForfetario( ) {
		String riga = "022";
		String codice = "RG" + riga + "001" + "00000001";
		// Rounded 75% of RG002 column 2: 1001 gives 750.75 and so 751, which is written and then
		// checked at CONFERMA.
		long calcolato = Math.round( L( "RG" + "002" + "00" + "2" + "00000001" )
				* 0.75 );
		inserisciCampo( codice, calcolato );
		controllaMoltiplicazione( codice, calcolato,
				( (InfUnico) d.getInf() ).CONFERMA );
		// A positive RG022 column 1 with RG000 column 2 at 0 raises "5126" on RG000 column 2 at
		// BLOCCANTE_NO_BP.
		if( L( codice ) > 0 && I( "RG" + "000" + "002" + "00000001" ) == 0 )
			DIA( ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP, "5126",
					"RG" + "000" + "002" + "00000001",
					S( "RG" + "000" + "002" + "00000001" ), "" );
		codice = "RG" + riga + "007" + "00000001";
		// Column 7 is filled and checked only when RG000 column 4 is 1, from RG002 column 3 at the
		// same 75%.
		if( I( "RG" + "000" + "004" + "00000001" ) == 1 ) {
			calcolato = Math.round( L( "RG" + "002" + "00" + "3" + "00000001" )
					* 0.75 );
			inserisciCampo( codice, calcolato );
			controllaMoltiplicazione( codice, calcolato,
					( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP );
		}
	}
}
