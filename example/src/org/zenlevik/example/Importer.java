package org.zenlevik.example;

final class Importer {

    private Importer() {
    }

    static void run(Main.Model model, String command, String store) throws Exception {
    }
}
