package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RS in integral form. Its only processing is the removal of columns before liquidation.
 */
public class QuadroRS extends Quadro
{
	/**
	 * Costruttore
	 * @param d Trace del liquidatore
	 * @param doc Documento
	 */
	public QuadroRS( Trace d, ContenutoDocumento doc, String quadroDaLiquidare )
	{
		super( d, doc, "RS", quadroDaLiquidare );
	}

	//--------------------------------------------------------------------------------------
	// funzioni di preliquidazione e liquidazione
	//--------------------------------------------------------------------------------------
	
	/**
	 * Preliquidazione
	 */		
	@Override
	protected void preliquidaComponente()
	{
		//	elimina dal documento le colonne indicate delle righe 020, 021 e 022
		doc.dich.eliminaQuadroRigaColonna( this.quadro, "020", "001" );
		// These columns are removed from the document before liquidation, so no later step reads
		// their values.
		doc.dich.eliminaQuadroRigaColonna( this.quadro, "021", "010" );
		doc.dich.eliminaQuadroRigaColonna( this.quadro, "022", "010" );
	}
}
