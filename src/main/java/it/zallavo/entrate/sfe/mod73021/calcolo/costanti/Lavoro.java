package it.zallavo.entrate.sfe.mod73021.calcolo.costanti;

import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;

/**
 * Quadro C 
 *
 */
public interface Lavoro extends RedditiLavoro {
	
	/** Righo in cui indicare il periodo di lavoro */
	int RIGO_PERIODO_LAVORO = 5;
	
	/** Primo righo in corui indicare i redditi aventi tassazione ordinaria. */
	int PRIMO_RIGO_ALTRI_REDD = 6;

	/** Ultimo righo in corui indicare i redditi aventi tassazione ordinaria. */
	int ULTIMO_RIGO_ALTRI_REDD = 8;

	/** Primo rigo in corui indicare ritenute. */
	int PRIMO_RIGO_RITENUTE = 9;

	/** Ultimo rigo in corui indicare ritenute. */
	int ULTIMO_RIGO_RITENUTE = 13;

	/** Righo in cui indicare i casi particolari*/
	int RIGO_CASI_PART = 0;
	
	/** numero della colonna contenente la tipologia di lav dip */
	int COL_TIPO_LAV_DIP = 1;

	/** numero della colonna contenente il reddito di lav dip */
	int COL_REDDITO_LAV_DIP = 3;

	/** numero della colonna contenente l'altro reddito di lav dip */
	int COL_REDDITO_ALTRI_REDD = 2;

}
