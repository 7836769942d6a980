package it.zallavo.entrate.sfe.mod73020.calcolo;

import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per la gestione dei dati contabili
 */
public class DatiContabili
{
	protected ContenutoDocumento documento;
	
	public DatiContabili ( ContenutoDocumento documento)
	{
		this.documento = documento;
	}


	
	/**
	 * richiama la funzione Codice.crea(etc...) del framework SFE
	 */
	public String creaCodice(final String idQuadro ,
            final int riga , 
            final int colonna , 
            final int numModulo)
	{
		// The cell code is built from quadro, row, column and module; the overloads differ only in
		// the module type.
		return Codice.crea(idQuadro, riga, colonna, numModulo);
	}
	
	
	/**
	 * richiama la funzione Codice.crea(etc...) del framework SFE
	 */
	public String creaCodice(final String idQuadro ,
            final int riga , 
            final int colonna , 
            final String numModulo)
	{
		return Codice.crea(idQuadro, riga, colonna, numModulo);
	}
	
	
	/**
	 * richiama la funzione Codice.crea(etc...) del framework SFE
	 */
	public String creaCodiceMod1(final String idQuadro ,
            final int riga , 
            final int colonna )
	{
		// This variant omits the module number and is used by all three-argument readers.
		return Codice.crea(idQuadro, riga, colonna);
	}	
	
	/**
	 * Estrae il dato con tipo S da una determinata casella
	 * documento.S(Codice.crea("A",1,2)
	 */
	public String S  (String idQuadro ,
            final int riga , 
            final int colonna , 
            final int nModulo)
	{
		return documento.S(creaCodice(idQuadro,riga,colonna,nModulo));
	}
	
	
	/**
	 * Estrae il dato con tipo L da una determinata casella
	 */
	public long L  (String idQuadro ,
            final int riga , 
            final int colonna , 
            final int nModulo)
	{
		return documento.L(creaCodice(idQuadro,riga,colonna,nModulo));
	}
	
	/**
	 * Estrae il dato con tipo D da una determinata casella
	 */
	public double D  (String idQuadro ,
            		final int riga , 
            		final int colonna , 
            		final int nModulo)
	{
		return documento.D(creaCodice(idQuadro,riga,colonna,nModulo));
	}
	
	/**
	 * Estrae il dato con tipo F da una determinata casella
	 */
	public float F  (String idQuadro ,
            		final int riga , 
            		final int colonna , 
            		final int nModulo)
	{
		return documento.F(creaCodice(idQuadro,riga,colonna,nModulo));
	}
	
	/**
	 * Estrae il dato con tipo I da una determinata casella
	 */
	public int I  (String idQuadro ,
            final int riga , 
            final int colonna , 
            final int nModulo)
	{
		return documento.I(creaCodice(idQuadro,riga,colonna,nModulo));
	}
	
	
	/**
	 * Estrae il dato con tipo S da una determinata casella
	 * documento.S(Codice.crea("A",1,2)
	 */
	public String S  (String idQuadro ,
            final int riga , 
            final int colonna 
            )
	{
		return documento.S(creaCodiceMod1(idQuadro,riga,colonna));
	}
	
	
	/**
	 * Estrae il dato con tipo L da una determinata casella
	 */
	public long L  (String idQuadro ,
            final int riga , 
            final int colonna  
           )
	{
		return documento.L(creaCodiceMod1(idQuadro,riga,colonna ));
	}
	
	/**
	 * Estrae il dato con tipo D da una determinata casella
	 */
	public double D  (String idQuadro ,
            		final int riga , 
            		final int colonna  
            		)
	{
		return documento.D(creaCodiceMod1(idQuadro,riga,colonna));
	}
	
	/**
	 * Estrae il dato con tipo F da una determinata casella
	 */
	public float F  (String idQuadro ,
            		final int riga , 
            		final int colonna 
            		)
	{
		return documento.F(creaCodiceMod1(idQuadro,riga,colonna));
	}
	
	/**
	 * Estrae il dato con tipo I da una determinata casella
	 */
	public int I  (String idQuadro ,
            final int riga , 
            final int colonna 
          )
	{
		return documento.I(creaCodiceMod1(idQuadro,riga,colonna));
	}
	
	public boolean esisteQuadroRigaModulo (final String idQuadro, final int numeroRiga, final int modulo)
	{
		// Row and module are converted to codes before the existence check.
		return documento.dich.esisteQuadroRigaModello (idQuadro, Codice.creaRiga (numeroRiga), Codice.creaModulo (modulo));
	}

}
