/*
 * Derives and checks the business-income block of seven consecutive rows from primaRiga, for one
 * quadro and module. The derived fields are reset first. Then come participation income and losses
 * (in the layout with participations only), gross income, losses not offset and final income, each
 * written with inserisciCampo and compared with controllaUguaglianza or DIA. The order matters,
 * because later formulas read with L the values that earlier steps have just written, such as
 * reddito_lordo.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoImpresa extends Sezione {
	
	/**
	 * When false, three codes move onto columns that other names already use, and the
	 * participation fields are read as declared instead of computed.
	 */
	boolean partecipazione_societa_capitali;
	String modulo;

	public RedditoImpresa( Trace d, ContenutoDocumento doc, String quadro, 
			String modulo, int primaRiga )
	{
		// Defaults to the layout with participations in capital companies.
		this( d, doc, quadro, modulo, primaRiga, true );
	}

	public RedditoImpresa( Trace d, ContenutoDocumento doc, String quadro, 
			String modulo, int primaRiga, boolean partecipazione_societa_capitali )
	{
		super( d, doc, quadro, primaRiga );
		this.partecipazione_societa_capitali = partecipazione_societa_capitali;
		this.modulo = modulo;
	}
	
	@Override
	protected void liquidaComponente( )
	{
		// Each code is quadro, row, column and module; with quadro RF, primaRiga 60 and module
		// 00000001, somma_algebrica is RF06000100000001.
		String somma_algebrica = quadro+Util.formNum( 3, primaRiga )+"001"+modulo;
		String redditi_5_TUIR = quadro+Util.formNum( 3, primaRiga+1 )+"001"+modulo;
		String redditi_116_TUIR = quadro+Util.formNum( 3, primaRiga+1 )+"002"+modulo;
		String reddito_minimo = quadro+Util.formNum( 3, primaRiga+1 )+"003"+modulo;
		String redditi_partecipazione = quadro+Util.formNum( 3, primaRiga+1 )+"004"+modulo;
		String perdite_5_TUIR = quadro+Util.formNum( 3, primaRiga+2 )+"001"+modulo;
		String perdite_116_TUIR = quadro+Util.formNum( 3, primaRiga+2 )+"002"+modulo;
		String perdite_partecipazione = quadro+Util.formNum( 3, primaRiga+2 )+"003"+modulo;
		String perdite_non_compensate = quadro+Util.formNum( 3, primaRiga+3 )+"001"+modulo;
		String reddito_lordo = quadro+Util.formNum( 3, primaRiga+3 )+"002"+modulo;
		String erogazioni_liberali = quadro+Util.formNum( 3, primaRiga+4 )+"001"+modulo;
		String proventi_esenti = quadro+Util.formNum( 3, primaRiga+5 )+"001"+modulo;
		String reddito = quadro+Util.formNum( 3, primaRiga+6 )+"001"+modulo;
		
		/* senza partecipazioni in societa' di capitali le colonne si spostano */
		if( partecipazione_societa_capitali == false )
		{
			// In this layout reddito_minimo and redditi_partecipazione share codes with
			// redditi_5_TUIR and redditi_116_TUIR, and perdite_partecipazione shares its code with
			// perdite_5_TUIR.
			reddito_minimo = quadro+Util.formNum( 3, primaRiga+1 )+"001"+modulo;
			redditi_partecipazione = quadro+Util.formNum( 3, primaRiga+1 )+"002"+modulo;
			perdite_partecipazione = quadro+Util.formNum( 3, primaRiga+2 )+"001"+modulo;
		}else{
			// With participations these are computed below, so they are reset first.
			inserisciCampo( redditi_partecipazione, 0.0 );
			inserisciCampo( perdite_partecipazione, 0.0 );
		}
			
		inserisciCampo( perdite_non_compensate, 0.0 );
		inserisciCampo( reddito_lordo, 0.0 );
		inserisciCampo( reddito, 0.0 );
		
		long calcolato=0;
		String codice="";
		codice=reddito_minimo;
		if( partecipazione_societa_capitali )
		{
			// The minimum income may not exceed incomes from columns 1 and 2; excess only asks for
			// confirmation.
			calcolato = L( redditi_5_TUIR )+L( redditi_116_TUIR );
			if( L( codice )>calcolato )
			{
				DIA( d.getInf().CONFERMA, "4520", codice, S( codice ) );
			}
		}else if( L( redditi_partecipazione )<L( codice ) )
		{
			// Without participations, column 2 must not be lower than the minimum in column 1; 100
			// against 120 asks confirmation with 1415.
			DIA( d.getInf().CONFERMA, "1415", redditi_partecipazione, S( redditi_partecipazione ) );
		}
		if( partecipazione_societa_capitali )
		{
			codice=redditi_partecipazione;
			// calcolato still holds the column 1 plus column 2 sum from the minimum check, so that
			// assignment must stay before this write.
			inserisciCampo( codice, calcolato );
			controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );			
			
			codice=perdite_partecipazione;
			calcolato = L( perdite_5_TUIR )+L( perdite_116_TUIR );
			inserisciCampo( codice, calcolato );
			controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
		}
		
		codice=reddito_lordo;
		// A positive minimum acts as a floor: minimum 50 against 30 gives 50.
		if( L( reddito_minimo )>0 ) calcolato = Math.max( L( reddito_minimo ),
				L( somma_algebrica )+L( redditi_partecipazione )-L( perdite_partecipazione ) );
		else calcolato = L( somma_algebrica )+L( redditi_partecipazione )-L( perdite_partecipazione );
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		
		// Sum 100, participation income 0, losses 80 and minimum 50 give gross 50, so 80 minus
		// (100 minus 50) leaves 30; when the floor does not apply, the formula gives 0.
		codice=perdite_non_compensate;
		// Losses not offset because of the floor; zero when there is no minimum.
		calcolato = L( perdite_partecipazione )-(
				L( somma_algebrica )+L( redditi_partecipazione )
				-L( reddito_lordo ) );
		if( L( reddito_minimo )==0 ) calcolato=0;
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );
		
		if( L( reddito_lordo )<=0 && L( erogazioni_liberali )>0 )
			DIA( d.getInf().BLOCCANTE_NO_BP, "4060", erogazioni_liberali, S( erogazioni_liberali ) );
		// Donations may not exceed gross income minus the minimum; 100 minus 20 allows at most 80.
		if( L( reddito_lordo )>0 && L( erogazioni_liberali )>( L( reddito_lordo )-L( reddito_minimo ) ) )
			DIA( d.getInf().BLOCCANTE_NO_BP, "4061", erogazioni_liberali, S( erogazioni_liberali ) );
		// Exempt proceeds only ask confirmation: 4062 when gross is zero or positive, and 4063
		// when a negative gross is exceeded in absolute value, e.g. gross -40 with proceeds 50.
		if( L( reddito_lordo )>=0 && L( proventi_esenti )>0 )
			DIA( d.getInf().CONFERMA, "4062", proventi_esenti, S( proventi_esenti ) );
		if( L( reddito_lordo )<0 && L( proventi_esenti )>Math.abs( L( reddito_lordo ) ) )
			DIA( d.getInf().CONFERMA, "4063", proventi_esenti, S( proventi_esenti ) );

		
		// Gross income minus donations plus exempt proceeds; 100 minus 10 plus 5 gives 95.
		calcolato = L( reddito_lordo ) - L( erogazioni_liberali )+ L( proventi_esenti );
		// The field is read again after the write, so 1018 is raised whenever the stored final
		// income still differs from the computed one.
		inserisciCampo( reddito, calcolato );
		if( L( reddito ) != calcolato )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1018", reddito, S( reddito ), calcolato );
	} 	
}
