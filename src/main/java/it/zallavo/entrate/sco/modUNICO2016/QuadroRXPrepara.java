package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.liquidatori2016.DeterminazioneImposta;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class QuadroRXPrepara extends Quadro  {
	protected int ultimaRigaSezI;
	protected int primaRigaSezIII;
	protected int[] righi_limite12;
	/**
	 * Indexed directly by row number, from 1 to ultimaRigaSezI; slot 0 is never read.
	 */
	protected long[] riporti;

	@Override
	protected void liquidaComponente( )
	{
		long comodo=0;
		String riga;
		
		impostaRiporti( );
		for( int indriga=1; indriga<=ultimaRigaSezI; indriga++ )
		{
			riga = Util.formNum( 3, indriga );
			inserisciCampo( "RX"+riga+"001"+"00000001", riporti[indriga] );
			
			// Re-reads the field after writing it and raises diagnostic 1018 with the stored and
			// expected values if they differ.
			if( L( "RX"+riga+"001"+"00000001" )!=riporti[indriga]  )
				DIA( this.d.getInf().BLOCCANTE_NO_BP, "1018", "RX"+riga+"001"+"00000001", S( "RX"+riga+"001"+"00000001" ), riporti[indriga] );
			// The amount that columns 3–5 must add up to. Example: a limit-12 row with column 1 =
			// 5 and column 2 = 6 gives 11, which is at most 12, so it becomes 0.
			comodo = L( "RX"+riga+"001"+"00000001" )+L( "RX"+riga+"002"+"00000001" );
			/* sui righi con limite di 12, importi fino a 12 non vengono ripartiti */
			if( isRigoLimite12( indriga ) && comodo <= 12 ) comodo = 0;
			
			/* se la ripartizione nelle colonne 3-5 non torna, il totale va in colonna 4 */
			if( D( "RX"+riga+"003"+"00000001" )+
				D( "RX"+riga+"004"+"00000001" )+
				D( "RX"+riga+"005"+"00000001" )!= comodo )
			{
				// If the split does not match, the whole total goes to column 4. Example: columns
				// 3–5 of 10, 0, 5 against a total of 20 become 0, 20, 0.
				inserisciCampo( "RX"+riga+"003"+"00000001", 0.0 );
				inserisciCampo( "RX"+riga+"004"+"00000001", comodo );
				inserisciCampo( "RX"+riga+"005"+"00000001", 0.0 );
			}
		}
		
		/* preparo determinazione dell'imposta */
		boolean requisiti = false;
		int rc  = 0;

		/* 
		 * requisiti vale true se il modello non e' "U50" ne' "UNI" e
		 * sono presenti B207 o B209 oppure B86 e' maggiore di zero
		 *  */
		String TIPO_MOD = this.d.getInf().getNomeModello().substring( 0, 3 );
		if( TIPO_MOD.equalsIgnoreCase( "U50" ) == false &&
			TIPO_MOD.equalsIgnoreCase( "UNI" ) == false &&
			( S( "B207" ).length()>0 || S( "B209" ).length()>0 || I( "B86" )>0 ) )
			requisiti = true;
		/* ora determinazione */
		DeterminazioneImposta q = new DeterminazioneImposta( this.d, this.doc, this.quadro, primaRigaSezIII, I( "B20" )==1, I( "B182" ), requisiti );				
		q.preparaImposta();
		
		// Runs only in assistance mode, after the tax step has been prepared.
		if( this.d.getInf().ASSISTENZA ) liquidaIntegrativa( );
	}

	protected abstract void impostaRiporti( );
	protected abstract void liquidaIntegrativa( );

	public QuadroRXPrepara( Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int[] righi_limite12, int primaRigaSezIII )
	{
		super( d, doc, "RX", quadroDaLiquidare );
		this.ultimaRigaSezI = ultimaRigaSezI;
		this.righi_limite12 = righi_limite12;
		this.primaRigaSezIII = primaRigaSezIII;
		// One extra slot, so row numbers can index the array without an offset.
		riporti = new long[1+ultimaRigaSezI];
	}
	
	/**
	 * Linear scan over the configured rows; an empty array means no row has the limit.
	 */
	private boolean isRigoLimite12( int rigo )
	{
		for( int r=0; r<righi_limite12.length; r++ )
			if( rigo == righi_limite12[r] ) 
				return true;
		return false;
	}

	
	
}
