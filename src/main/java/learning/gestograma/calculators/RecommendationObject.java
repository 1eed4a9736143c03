/*
 * Holds the eleven text columns of one recommendations row, as filled by DbBackend.getRecomById,
 * and hands them back through getters. Only id can be changed after construction, through setId.
 */
package learning.gestograma.calculators;

/**
 * Java object to store queries from the recommendations table on the local database
 */
public class RecommendationObject {

    /**
     * The constructor does not set id, so it stays 0 unless setId is called.
     */
    private int id;
    private String consultas;
    private String consultasRecom;
    private String cuidadoPrenatal;
    private String crecimientoUterino;
    private String incrementoPonderal;
    private String paraclinicos;
    /**
     * When built by DbBackend.getRecomById, this holds one sentence per line, each ending in
     * ".\n", or null if the column was NULL.
     */
    private String momentosRelevantes;
    private String datosAlarma;
    private String planSeguridad;
    private String educacion;
    private String primerDiaUP;

    /**
     * All eleven arguments are Strings taken by position, so two of them swapped still compiles;
     * the order has to match the column order used in DbBackend.getRecomById.
     */
    public RecommendationObject(String consultas, String consultasRecom, String cuidadoPrenatal,
                                String crecimientoUterino, String incrementoPonderal, String paraclinicos,
                                String momentosRelevantes, String datosAlarma, String planSeguridad,
                                String educacion, String primerDiaUP) {

        this.consultas = consultas;
        this.consultasRecom = consultasRecom;
        this.cuidadoPrenatal = cuidadoPrenatal;
        this.crecimientoUterino = crecimientoUterino;
        this.incrementoPonderal = incrementoPonderal;
        this.paraclinicos = paraclinicos;
        this.momentosRelevantes = momentosRelevantes;
        this.datosAlarma = datosAlarma;
        this.planSeguridad = planSeguridad;
        this.educacion = educacion;
        this.primerDiaUP = primerDiaUP;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConsultas() { return consultas; }

    public String getConsultasRecom() {return consultasRecom; }

    public String getCuidadoPrenatal() { return cuidadoPrenatal; }

    public String getCrecimientoUterino() { return crecimientoUterino; }

    public String getIncrementoPonderal() { return incrementoPonderal; }

    public String getParaclinicos() { return paraclinicos; }

    public String getMomentosRelevantes() { return momentosRelevantes; }

    public String getDatosAlarma() { return datosAlarma; }

    public String getPlanSeguridad() { return planSeguridad; }

    public String getEducacion() { return educacion; }

    public String getPrimerDiaUP() { return primerDiaUP; }


}
