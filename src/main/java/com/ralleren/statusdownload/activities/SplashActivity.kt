/*
 * Shows the splash layout, waits 1700 ms, then opens MainActivity and finishes itself so Back does
 * not return here.
 */
package com.ralleren.statusdownload.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.BaseBinding
import com.ralleren.statusdownload.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<BaseBinding>(this, R.layout.activity_splash)

        // The coroutine belongs to lifecycleScope, so if this activity is destroyed before the
        // delay ends, MainActivity is never started.
        lifecycleScope.launch {
            delay(1700)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }
}
