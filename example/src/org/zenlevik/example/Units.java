package org.zenlevik.example;

final class Units {

    private Units() {
    }

    static void run(Main.Model model, String arg) throws Exception {
    }
}
