package org.zenlevik.example;

final class Validate {

    private Validate() {
    }

    static void run(Main.Model model, String arg) throws Exception {
    }
}
